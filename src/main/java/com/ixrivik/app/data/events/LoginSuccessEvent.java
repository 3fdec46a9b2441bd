package com.ixrivik.app.data.events;

/**
 * Posted when the user has signed in or signed up.
 */
public class LoginSuccessEvent {
}
