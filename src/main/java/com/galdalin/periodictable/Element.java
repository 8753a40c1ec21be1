/*
 * Holds the data for one chemical element as plain mutable state: three fields are ints and every
 * other property is a String, with nothing parsed, checked or derived. An object is filled either
 * through the long positional constructor or by starting from the empty constructor and calling
 * setters. Getters simply hand back what was stored. No getter or setter touches more than one
 * field, so related values, such as the string and int atomic numbers, are never kept in step by
 * this class.
 */
package com.galdalin.periodictable;

public class Element {

    /**
     * Every String property is stored raw, so numeric-looking values such as masses, radii,
     * densities and years are never parsed. Any text, including null, is accepted and returned as
     * given.
     */
    private String SpecificHeat;
    private String Phase;
    private String AtomicNumber;
    /**
     * Element, ElementName and the lowercase element field further down are three separate fields;
     * writing one never updates the others.
     */
    private String Element, ElementName, BoilingPoint;
    private String Group;
    private String NumberOfIsotopes;
    private String CrystalStructure;
    private String Symbol;
    private String ElectronAffinity;
    private String Discoverer;
    private String AtomicMass;
    private String Year;
    private String NumberofNeutrons;
    private String Density;
    private String NumberofProtons;
    private String Metalloid;
    private String AtomicRadius;
    private String NumberofElectrons;
    private String Electronegativity;
    private String Period;
    private String MeltingPoint;
    private String NumberofShells;
    /**
     * colorCode, colorNumber and Color are independent values of different types; none is computed
     * from another here.
     */
    private String colorCode;
    private String FirstIonization;
    private String Metal;
    private String ElectronicConfiguration;
    private String NumberofValence;
    /**
     * Set only by the full constructor, from its elementName argument; no getter or setter in this
     * class reads or writes it.
     */
    private String element;
    private String Nonmetal;
    private String Type;
    private String Radioactive;
    private String Color;
    private String Image;
    private String VanDelWaalsRadius;
    private String IonizationEnergy;
    private String OxidationStates;
    private String IonRadius;
    private String Natural;
    private String BondingType;
    /**
     * ElementAtomicNumber is an int kept apart from the String AtomicNumber. Code that changes one
     * must set the other itself if the two are to agree.
     */
    private int ElementAtomicNumber, Order;
    private int colorNumber;




    /**
     * Leaves every String field null and the three ints at 0. Callers then fill the object through
     * setters, and a getter for a property never set returns null, or 0 for the ints.
     */
    public Element() {
    }

    /**
     * Arguments are positional and mostly Strings, so swapping two of them compiles silently. The
     * ints sit at positions six and seven (order, colorNumber) and at the end
     * (elementAtomicNumber). elementName is stored in the lowercase element field, while
     * elementName1 goes into ElementName. The parameter order differs from the field declaration
     * order, so a new property has to be added both to this list and to the assignments below.
     */
    public Element(String atomicNumber, String element, String symbol, String atomicMass, String numberofNeutrons, int order, int colorNumber, String numberofProtons, String numberofElectrons, String period, String colorCode, String group, String phase, String radioactive, String natural, String metal, String nonmetal, String metalloid, String type, String atomicRadius, String electronegativity, String firstIonization, String density, String meltingPoint, String boilingPoint, String numberOfIsotopes, String discoverer, String year, String specificHeat, String numberofShells, String numberofValence, String electronicConfiguration, String ionRadius, String vanDelWaalsRadius, String ionizationEnergy, String electronAffinity, String oxidationStates, String bondingType, String color, String crystalStructure, String image, String elementName, String elementName1, int elementAtomicNumber) {
        this.AtomicNumber = atomicNumber;
        this.Element = element;
        this.Symbol = symbol;
        this.AtomicMass = atomicMass;
        this.NumberofNeutrons = numberofNeutrons;
        this.Order = order;
        this.colorNumber = colorNumber;
        this.NumberofProtons = numberofProtons;
        this.NumberofElectrons = numberofElectrons;
        this.Period = period;
        this.colorCode = colorCode;
        this.Group = group;
        this.Phase = phase;
        this.Radioactive = radioactive;
        this.Natural = natural;
        this.Metal = metal;
        this.Nonmetal = nonmetal;
        this.Metalloid = metalloid;
        this.Type = type;
        this.AtomicRadius = atomicRadius;
        this.Electronegativity = electronegativity;
        this.FirstIonization = firstIonization;
        this.Density = density;
        this.MeltingPoint = meltingPoint;
        this.BoilingPoint = boilingPoint;
        this.NumberOfIsotopes = numberOfIsotopes;
        this.Discoverer = discoverer;
        this.Year = year;
        this.SpecificHeat = specificHeat;
        this.NumberofShells = numberofShells;
        this.NumberofValence = numberofValence;
        this.ElectronicConfiguration = electronicConfiguration;
        this.IonRadius = ionRadius;
        this.VanDelWaalsRadius = vanDelWaalsRadius;
        this.IonizationEnergy = ionizationEnergy;
        this.ElectronAffinity = electronAffinity;
        this.OxidationStates = oxidationStates;
        this.BondingType = bondingType;
        this.Color = color;
        this.CrystalStructure = crystalStructure;
        this.Image = image;
        this.element = elementName;
        this.ElementName = elementName1;
        this.ElementAtomicNumber = elementAtomicNumber;
    }

    /**
     * Order is stored and returned as given; it stays 0 on an object built with the empty
     * constructor until setOrder runs.
     */
    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        this.Order = order;
    }

    public int getColorNumber() {
        return colorNumber;
    }

    public void setColorNumber(int colorNumber) {
        this.colorNumber = colorNumber;
    }

    /**
     * Returns the text form only; the int form lives separately in ElementAtomicNumber and is not
     * updated from this value.
     */
    public String getAtomicNumber() {
        return AtomicNumber;
    }

    public void setAtomicNumber(String atomicNumber) {
        this.AtomicNumber = atomicNumber;
    }

    /**
     * Returns the Element field, not the lowercase element field that the full constructor fills
     * from elementName.
     */
    public String getElement() {
        return Element;
    }

    public void setElement(String element) {
        this.Element = element;
    }

    /**
     * Returns the value the full constructor took from elementName1, or the last value passed to
     * setElementName.
     */
    public String getElementName() {

        return ElementName;

    }

    public void setElementName(String elementName) {

        this.ElementName = elementName;

    }

    public int getElementAtomicNumber() {

        return ElementAtomicNumber;

    }

    public void setElementAtomicNumber(int elementAtomicNumber) {

        this.ElementAtomicNumber = elementAtomicNumber;

    }

    public String getSymbol() {
        return Symbol;
    }

    public void setSymbol(String symbol) {
        this.Symbol = symbol;
    }

    public String getAtomicMass() {
        return AtomicMass;
    }

    public void setAtomicMass(String atomicMass) {
        this.AtomicMass = atomicMass;
    }

    /**
     * Neutron, proton and electron counts are three independent strings; setting one never adjusts
     * the others.
     */
    public String getNumberofNeutrons() {
        return NumberofNeutrons;
    }

    public void setNumberofNeutrons(String numberofNeutrons) {
        this.NumberofNeutrons = numberofNeutrons;
    }

    public String getNumberofProtons() {
        return NumberofProtons;
    }

    public void setNumberofProtons(String numberofProtons) {
        this.NumberofProtons = numberofProtons;
    }

    public String getNumberofElectrons() {
        return NumberofElectrons;
    }

    public void setNumberofElectrons(String numberofElectrons) {
        this.NumberofElectrons = numberofElectrons;
    }

    public String getPeriod() {
        return Period;
    }

    public void setPeriod(String period) {
        this.Period = period;
    }

    /**
     * Returned as stored text; colorNumber and Color are not consulted or changed.
     */
    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getGroup() {
        return Group;
    }

    public void setGroup(String group) {
        this.Group = group;
    }

    public String getPhase() {
        return Phase;
    }

    public void setPhase(String phase) {
        this.Phase = phase;
    }

    public String getRadioactive() {
        return Radioactive;
    }

    public void setRadioactive(String radioactive) {
        this.Radioactive = radioactive;
    }

    public String getNatural() {
        return Natural;
    }

    public void setNatural(String natural) {
        this.Natural = natural;
    }

    /**
     * Metal, Nonmetal and Metalloid are separate strings, each stored as given, so keeping them
     * consistent with one another and with Type is up to the caller.
     */
    public String getMetal() {
        return Metal;
    }

    public void setMetal(String metal) {
        this.Metal = metal;
    }

    public String getNonmetal() {
        return Nonmetal;
    }

    public void setNonmetal(String nonmetal) {
        this.Nonmetal = nonmetal;
    }

    public String getMetalloid() {
        return Metalloid;
    }

    public void setMetalloid(String metalloid) {
        this.Metalloid = metalloid;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getAtomicRadius() {
        return AtomicRadius;
    }

    public void setAtomicRadius(String atomicRadius) {
        this.AtomicRadius = atomicRadius;
    }

    public String getElectronegativity() {
        return Electronegativity;
    }

    public void setElectronegativity(String electronegativity) {
        this.Electronegativity = electronegativity;
    }

    /**
     * FirstIonization and IonizationEnergy are two distinct fields; this getter reads only the
     * first.
     */
    public String getFirstIonization() {
        return FirstIonization;
    }

    public void setFirstIonization(String firstIonization) {
        this.FirstIonization = firstIonization;
    }

    public String getDensity() {
        return Density;
    }

    public void setDensity(String density) {
        this.Density = density;
    }

    public String getMeltingPoint() {
        return MeltingPoint;
    }

    public void setMeltingPoint(String meltingPoint) {
        this.MeltingPoint = meltingPoint;
    }

    public String getBoilingPoint() {
        return BoilingPoint;
    }

    public void setBoilingPoint(String boilingPoint) {
        this.BoilingPoint = boilingPoint;
    }

    public String getNumberOfIsotopes() {
        return NumberOfIsotopes;
    }

    public void setNumberOfIsotopes(String numberOfIsotopes) {
        this.NumberOfIsotopes = numberOfIsotopes;
    }

    public String getDiscoverer() {
        return Discoverer;
    }

    public void setDiscoverer(String discoverer) {
        this.Discoverer = discoverer;
    }

    /**
     * Year is kept as text, so values that are not plain numbers pass through unchanged.
     */
    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        this.Year = year;
    }

    public String getSpecificHeat() {
        return SpecificHeat;
    }

    public void setSpecificHeat(String specificHeat) {
        this.SpecificHeat = specificHeat;
    }

    public String getNumberofShells() {
        return NumberofShells;
    }

    public void setNumberofShells(String numberofShells) {
        this.NumberofShells = numberofShells;
    }

    /**
     * Its property spelling matches the "NumberofValence" key that AtomicProperties reads from
     * Firestore.
     */
    public String getNumberofValence() {
        return NumberofValence;
    }

    public void setNumberofValence(String numberofValence) {
        this.NumberofValence = numberofValence;
    }

    public String getElectronicConfiguration() {
        return ElectronicConfiguration;
    }

    public void setElectronicConfiguration(String electronicConfiguration) {
        this.ElectronicConfiguration = electronicConfiguration;
    }

    public String getIonRadius() {
        return IonRadius;
    }

    public void setIonRadius(String ionRadius) {
        this.IonRadius = ionRadius;
    }

    /**
     * The "VanDelWaals" spelling matches the Firestore key behind AtomicProperties.KEY_VANDERWALL.
     * Renaming it here alone would leave the two names different.
     */
    public String getVanDelWaalsRadius() {
        return VanDelWaalsRadius;
    }

    public void setVanDelWaalsRadius(String vanDelWaalsRadius) {
        this.VanDelWaalsRadius = vanDelWaalsRadius;
    }

    public String getIonizationEnergy() {
        return IonizationEnergy;
    }

    public void setIonizationEnergy(String ionizationEnergy) {
        this.IonizationEnergy = ionizationEnergy;
    }

    public String getElectronAffinity() {
        return ElectronAffinity;
    }

    public void setElectronAffinity(String electronAffinity) {
        this.ElectronAffinity = electronAffinity;
    }

    /**
     * Oxidation states are held as a single String; the class does not split or parse it.
     */
    public String getOxidationStates() {
        return OxidationStates;
    }

    public void setOxidationStates(String oxidationStates) {
        this.OxidationStates = oxidationStates;
    }

    public String getBondingType() {
        return BondingType;
    }

    public void setBondingType(String bondingType) {
        this.BondingType = bondingType;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        this.Color = color;
    }

    public String getCrystalStructure() {
        return CrystalStructure;
    }

    public void setCrystalStructure(String crystalStructure) {
        this.CrystalStructure = crystalStructure;
    }

    /**
     * Image is stored as plain text; nothing here loads, resolves or checks it.
     */
    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }
}
