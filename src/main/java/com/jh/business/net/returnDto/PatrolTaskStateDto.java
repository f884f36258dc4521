package com.jh.business.net.returnDto;

/**
 * A choice of a filter pop-up: id or state value, name, and whether it is chosen.
 */
public class PatrolTaskStateDto {
    private String Id;
    private String State;
    private String Name;
    private boolean Select;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        this.State = state;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public boolean isSelect() {
        return Select;
    }

    public void setSelect(boolean select) {
        this.Select = select;
    }
}
