// Stand-in for App Inventor's Component: what forms and components implement.
package com.google.appinventor.components.runtime;

public interface Component {
}
