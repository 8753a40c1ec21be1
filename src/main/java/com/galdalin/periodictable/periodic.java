/*
 * Plain holder for one element entry. It keeps an order number and a colour number as ints, and
 * the atomic number, name, symbol, atomic mass and a colour code as Strings, each with a getter
 * and a setter.
 */
package com.galdalin.periodictable;

public class periodic {
   private int order;
   private int colorNumber;
   /**
    * Atomic number and atomic mass are kept as text, so sorting them as strings would put "10"
    * before "2".
    */
   private String AtomicNumber;
   private String Element;
   private String Symbol;
   private String AtomicMass;
   private String colorCode;
    public periodic() {
    }

    /**
     * Arguments come as the two ints, then atomic number, element, symbol, atomic mass and colour
     * code. Five Strings sit in a row, so swapping two of them still compiles.
     */
    public periodic(int order, int colorNumber, String atomicNumber, String element, String symbol, String atomicMass, String colorCode) {
        this.order = order;
        this.colorNumber = colorNumber;
        AtomicNumber = atomicNumber;
        Element = element;
        Symbol = symbol;
        AtomicMass = atomicMass;
        this.colorCode = colorCode;
    }

    public int getOrder() {
        return order;
    }
    public void setOrder(int order) {
        this.order = order;
    }
    public int getColorNumber() {
        return colorNumber;
    }
    public void setColorNumber(int colorNumber) {
        this.colorNumber = colorNumber;
    }
    public String getAtomicNumber() {
        return AtomicNumber;
    }
    public void setAtomicNumber(String atomicNumber) {
        AtomicNumber = atomicNumber;
    }
    public String getElement() {
        return Element;
    }
    public void setElement(String element) {
        Element = element;
    }
    public String getSymbol() {
        return Symbol;
    }
    public void setSymbol(String symbol) {
        Symbol = symbol;
    }
    public String getAtomicMass() {
        return AtomicMass;
    }
    public void setAtomicMass(String atomicMass) {
        AtomicMass = atomicMass;
    }
    public String getColorCode() {
        return colorCode;
    }
    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
}
