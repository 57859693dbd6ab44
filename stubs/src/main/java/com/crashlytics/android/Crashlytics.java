// Stand-in for the Crashlytics crash-reporting kit (no registry here serves the library).
// With no reporting back end here, the kit only marks that crash reporting was asked for.
package com.crashlytics.android;

public class Crashlytics {
}
