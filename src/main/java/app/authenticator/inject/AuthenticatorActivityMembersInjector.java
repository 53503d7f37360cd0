/*
 * Static setters that assign the info bar controller and the navigation handler straight into an
 * AuthenticatorActivity's fields, for the dependency graph to call when it injects that activity.
 */
package app.authenticator.inject;

import app.navhost.NavHandler;

import com.torletor.app.features.authenticator.AuthenticatorActivity;

import infobar.InfoBarController;

import dagger.MembersInjector;

public abstract class AuthenticatorActivityMembersInjector implements MembersInjector {
    public static void injectInfoBarManager(AuthenticatorActivity instance, InfoBarController value) {
        instance.infoBarManager = value;
    }

    public static void injectNavHandler(AuthenticatorActivity instance, NavHandler value) {
        instance.navHandler = value;
    }
}
