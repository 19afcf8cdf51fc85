package com.zalbenex.beans;

/**
 * A broadcast live course that can be played back.
 */
public class VideoRollbackBean extends MyVideoPreBean {
}
