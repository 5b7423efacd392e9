// Stand-in for Facebook Audience Network (no ad network can be reached here): what a callback
// names.
package com.facebook.ads;

public interface Ad {
}
