/*
 * Keeps one S2DMConfig per taxi company, parsed from multi-line text, and pushes the chosen one to
 * the injected S2DM service. The map and the fallback default are static, so all instances share
 * them. getConfigBytaxiCompany resolves an id to a config, falling back to the default, and
 * applyConfig forwards that result.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.config;

import android.util.Log;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.api.s2dm.S2DMService;
import com.soltadex.core.lib.api_impl.s2dm.S2DMConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Singleton
public class DriverS2DMConfigManager {

    @Inject
    private S2DMService mS2DM = null;

    private final static HashMap<Integer, S2DMConfig> mS2DMConfig = new HashMap<Integer, S2DMConfig>();
    private final static S2DMConfig defaultConfig = new S2DMConfig();

    public void loadConfig(String s2dmConfig) {

        if (s2dmConfig == null || "".equals(s2dmConfig.trim())) {
            return;
        }
        // Lines are split on the platform separator and blank lines are skipped. With lines A (id
        // 1), blank, B (id 1), the map ends with only B under 1.
        String[] config = s2dmConfig.split(System.getProperty("line.separator"));
        List<S2DMConfig> configList = new ArrayList<S2DMConfig>();
        if (config.length > 0) {
            for (int i = 0; i < config.length; i++) {
                if ("".equals(config[i].trim()))continue;
                configList.add(new S2DMConfig(config[i]));
            }
            // The old map is cleared only when at least one line was parsed, so null or blank
            // input keeps the previous configs.
            if (configList.size() > 0) {
                mS2DMConfig.clear();
                for (S2DMConfig cfg : configList) {
                    mS2DMConfig.put(cfg.getTaxiCompanyId(),cfg);
                }
            }
	    }
    }

    public S2DMConfig getConfigBytaxiCompany(Integer taxiCompanyId) {
        Log.d("DRV", "id: " + taxiCompanyId);
         if (taxiCompanyId!= null){
            S2DMConfig cfg = mS2DMConfig.get(taxiCompanyId);
            if (cfg != null) {
                return cfg;
            }
        }
        return defaultConfig;
    }

    public void applyConfig(Integer taxiCompanyId) {

        final S2DMConfig config = getConfigBytaxiCompany(taxiCompanyId);
        mS2DM.applyConfig(config);
    }

}
