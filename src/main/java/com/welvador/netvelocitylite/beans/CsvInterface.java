package com.welvador.netvelocitylite.beans;

/**
 * A record that can be written as one CSV row in the layout of its network type.
 */
public interface CsvInterface {

    String csvRowForType();
}
