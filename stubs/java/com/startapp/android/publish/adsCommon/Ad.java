// Stand-in for the StartApp SDK (no ad network can be reached here): what a callback names.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
