/*
 * Empty marker type shared by SignalParams2G and SignalParamsWiFi.
 */
package com.welvador.passivesdk.holders;

public interface SignalParams {
}
