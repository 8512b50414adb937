// Stand-in for Firebase's InstanceIdResult (com.google.firebase:firebase-iid): the push token of this install.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
