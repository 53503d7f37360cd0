/*
 * Declares one method through which an application object receives its injected members.
 */
package com.torletor.app.ts;

public interface TorleTorApplication_GeneratedInjector {
  void injectTorleTorApplication(TorleTorApplication application);
}
