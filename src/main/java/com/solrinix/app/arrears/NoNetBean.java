/*
 * Plain holder for an id, a name, a type and a select flag, with a getter and a setter for each
 * and no logic.
 */
package com.solrinix.app.arrears;

import java.util.List;

public class NoNetBean {
    private String id;
    private String name;
    /**
     * Starts false; only setSelect changes it.
     */
    private boolean select;
    private String type;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
