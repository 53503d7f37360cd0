/*
 * Top-level Int sizes for the profile image, banner and border, with no unit attached.
 */
package app.profile.components

val profileImageSize = 140

val profileBannerHeight = 160

val profileBorderWidth = 4
