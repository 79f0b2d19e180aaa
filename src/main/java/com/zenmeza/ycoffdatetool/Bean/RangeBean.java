/*
 * Holds one group row. The id stays null until the database assigns one, and only the name is read
 * back.
 */
package com.zenmeza.ycoffdatetool.Bean;

/**
 * @描述 分组
 **/
public class RangeBean {
    private Long id;
    private String rangeName;

    public RangeBean(Long id, String rangeName) {
        this.id = id;
        this.rangeName = rangeName;
    }

    public String getRangeName() {
        return rangeName;
    }
}
