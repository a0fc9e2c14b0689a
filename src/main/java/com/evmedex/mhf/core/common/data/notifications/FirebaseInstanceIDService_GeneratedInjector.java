/*
 * Declares one method that receives a FirebaseInstanceIDService for member injection.
 */
package com.evmedex.mhf.core.common.data.notifications;

public interface FirebaseInstanceIDService_GeneratedInjector {
  void injectFirebaseInstanceIDService(FirebaseInstanceIDService firebaseInstanceIDService);
}
