// Stand-in for the A/B testing library's exception.
package com.google.firebase.abt;

/**
 * Has only a no-argument constructor here, unlike the library's, which takes a message.
 */
public class AbtException extends Exception {
}
