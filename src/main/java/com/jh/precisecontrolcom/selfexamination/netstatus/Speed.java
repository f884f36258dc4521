package com.jh.precisecontrolcom.selfexamination.netstatus;

/**
 * A measured network speed: the value shown, its unit and the value in KB/s.
 */
public class Speed {
    private String Value;
    private String Unit;
    private double KbValue;

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public double getKbValue() {
        return KbValue;
    }

    public void setKbValue(double KbValue) {
        this.KbValue = KbValue;
    }
}
