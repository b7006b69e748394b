// Stand-in for the StartApp ad SDK, which no registry here serves: what an ad listener is told about.
package com.startapp.android.publish;

public class Ad {
}
