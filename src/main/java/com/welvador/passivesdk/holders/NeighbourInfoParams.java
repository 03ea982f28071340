package com.welvador.passivesdk.holders;

import java.util.List;

/**
 * The neighbour cells seen in one capture, written into the row as one field.
 */
public class NeighbourInfoParams {

    private List<NeighbourInfo> neighbourList;

    public List<NeighbourInfo> getNeighbourList() {
        return neighbourList;
    }

    public void setNeighbourList(List<NeighbourInfo> neighbourList) {
        this.neighbourList = neighbourList;
    }
}
