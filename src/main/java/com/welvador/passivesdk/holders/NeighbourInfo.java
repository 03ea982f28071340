/*
 * Holder for one neighbouring cell's identifiers and signal readings that only has setters, with
 * no getters or toString, so values set here cannot be read back through this class.
 */
package com.welvador.passivesdk.holders;

public class NeighbourInfo {
    private Integer psc;
    private Integer pci;
    private Integer cellId;
    private Integer rsrp;
    private Integer rscp;
    private Integer rxLevel;


    public void setPsc(Integer psc) {
        this.psc = psc;
    }

    public void setPci(Integer pci) {
        this.pci = pci;
    }

    public void setCellId(Integer cellId) {
        this.cellId = cellId;
    }

    public void setRsrp(Integer rsrp) {
        this.rsrp = rsrp;
    }

    public void setRscp(Integer rscp) {
        this.rscp = rscp;
    }

    public void setRxLevel(Integer rxLevel) {
        this.rxLevel = rxLevel;
    }


}
