/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.torletor.app.ts;

public final class TorleTorApplication_ComponentTreeDeps {
}
