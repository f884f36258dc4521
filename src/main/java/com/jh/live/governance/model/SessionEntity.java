/*
 * Selectable named entry whose equality and hash depend only on name, so position and isSelected
 * never affect set or map lookups.
 */
package com.jh.live.governance.model;

public class SessionEntity {
    public String name;
    public int position;

    public boolean isSelected = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SessionEntity that = (SessionEntity) o;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
