package com.elvazo.ltsdk.core.tp.listeners;

/** An action on a splash end card, by code (22: the call-to-action). */
public interface EndCardActionListener {
    void onAction(int action);
}
