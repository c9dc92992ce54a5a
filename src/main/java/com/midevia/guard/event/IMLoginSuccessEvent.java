package com.midevia.guard.event;

/**
 * Posted once the IM login has succeeded; the messages tab then loads its conversations.
 */
public class IMLoginSuccessEvent {
}
