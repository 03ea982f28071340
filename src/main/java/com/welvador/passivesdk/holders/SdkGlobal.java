/*
 * Process-wide mutable state held in public static fields: last and average speeds, sample arrays
 * with a separate limit and index, and capture and sync flags.
 */
package com.welvador.passivesdk.holders;

public class SdkGlobal {

    public static Double lastDownloadSpeed = 0.0;
    public static Double lastUploadSpeed = 0.0;
    /**
     * Each sample array is created once at class load with 100 slots, all 0.0.
     */
    public static double[] downloadSamples = new double[100];
    public static Integer sampleLimit = 20;
    public static double uploadSamples[] = new double[100];
    public static double latencySamples[] = new double[100];
    public static Double averageDownloadSpeed = 0.0;
    public static Double averageUploadSpeed = 0.0;
    public static int sampleIndex = 0;
    public static Boolean isCapturing = false;
    public static boolean isSyncing = false;
    public static String sdkVersion = "v0.1 4.22.10.00";
    public static double speedThreshold = 10;
    public static Integer retryCount = 0;
}
