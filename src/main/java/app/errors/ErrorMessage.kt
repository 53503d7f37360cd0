package app.errors

/**
 * A message for the user about a failure: literal text ([Str]) or a string resource with an
 * optional argument ([ResId]). The info bar shows it; null stands for the default message.
 */
interface ErrorMessage
