/*
 * Pairs a download and an upload Speed; either may be null, and a Speed may itself wrap null, so
 * readers check both levels.
 */
package com.welvador.passivesdk.holders;

/**
 * The download and upload throughput of one capture, in Mbps.
 */
public class ThroughputParams {

    private Speed download;
    private Speed upload;

    public Speed getDownload() {
        return download;
    }

    public void setDownload(Speed download) {
        this.download = download;
    }

    public Speed getUpload() {
        return upload;
    }

    public void setUpload(Speed upload) {
        this.upload = upload;
    }

    public static class Speed {
        /**
         * Final: a Speed never changes once built, so a new reading needs a new Speed.
         */
        private final Double value;

        public Speed(Double value) {
            this.value = value;
        }

        public Double getValue() {
            return value;
        }
    }
}
