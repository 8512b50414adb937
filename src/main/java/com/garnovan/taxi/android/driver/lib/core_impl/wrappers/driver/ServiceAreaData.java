/*
 * Parses a service-area line of the form "name,position,total" into three display strings, using
 * "-" where a value is missing. For example "Center,3,12" gives area Center, position 3 and total
 * 12. Values are not trimmed, and any fields after the third are ignored.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver;

import com.soltadex.core.lib.guice.GuiceIngector;

import java.util.regex.PatternSyntaxException;

public class ServiceAreaData {

    private String positionInArea = "-";
    private String totalInArea = "-";
    private String areaName = "-";

    public ServiceAreaData(String csvString) {
        if (csvString != null && !csvString.trim().equals("")) {
            try {
                String[] split = csvString.split(",");
                // If there are fewer than three fields, all three keep their "-" defaults,
                // including the area name.
                if (split != null && split.length >= 3) {
                    areaName = split[0];
                    positionInArea = split[1];
                    totalInArea = split[2];
                }
            } catch (PatternSyntaxException pse) {
                GuiceIngector.getLogger().logExceptions(pse);
            }
        } else {
            positionInArea = "-";
            totalInArea = "-";
            // A null or blank input gives an empty area name rather than "-", while position and
            // total stay "-".
            areaName = "";
        }
    }

    public ServiceAreaData(String positionInArea, String totalInArea, String areaName) {
        this.positionInArea = positionInArea;
        this.totalInArea = totalInArea;
        this.areaName = areaName;
    }

    public String getPositionInArea() {
        return positionInArea;
    }

    public String getTotalInArea() {
        return totalInArea;
    }

    public String getAreaName() {
        return areaName;
    }
}
