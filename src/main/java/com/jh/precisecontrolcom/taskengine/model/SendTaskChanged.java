package com.jh.precisecontrolcom.taskengine.model;

/**
 * Posted when the task's selection changed: 1 stores, 2 the stores of one person (choicePerson),
 * 3 persons.
 */
public class SendTaskChanged {
    private int changeType;
    private SearchPerson choicePerson;

    public SendTaskChanged(int changeType) {
        this.changeType = changeType;
    }

    public SendTaskChanged(int changeType, SearchPerson choicePerson) {
        this.changeType = changeType;
        this.choicePerson = choicePerson;
    }

    public int getChangeType() {
        return changeType;
    }

    public SearchPerson getChoicePerson() {
        return choicePerson;
    }
}
