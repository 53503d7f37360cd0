/*
 * Declares an abstract class with no members, adding no behaviour.
 */
package com.torletor.app.di

abstract class TimelineModule {

}
