/*
 * Plain holder for an application's module, version and package fields plus two service flags.
 */
package com.welvador.passivesdk.holders;

public class ApplicationParams {

    private String moduleName;
    private Integer PassiveVersionName;
    private Integer versionName;
    private String packegeName;
    /**
     * Both flags are primitives, so they read false until their setters are called.
     */
    private boolean isEligibleToStartService;
    private boolean isStarterService;

    @Override
    public String toString() {
        return "ApplicationParams{" +
                "moduleName='" + moduleName + '\'' +
                ", PassiveVersionName=" + PassiveVersionName +
                ", versionName=" + versionName +
                ", packegeName='" + packegeName + '\'' +
                '}';
    }

    public boolean isEligibleToStartService() {
        return isEligibleToStartService;
    }

    public void setEligibleToStartService(boolean eligibleToStartService) {
        isEligibleToStartService = eligibleToStartService;
    }

    public boolean isStarterService() {
        return isStarterService;
    }

    public void setStarterService(boolean starterService) {
        isStarterService = starterService;
    }
}
