/*
 * Builds Registries from a map of id to name, URL and an enabled flag. It checks that only the
 * entry flagged "true" is kept, under its id. It then checks that setClient, called here with a
 * null client and a name, adds a list entry whose cache holds that name.
 */
package com.intel.gpe.clients.common;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RegistriesTest {

    /** Job 1: only enabled registries are returned; setClient adds a wrapper. */
    @Test
    public void onlyEnabledRegistriesAndClientsAdded() {
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        map.put("1", Arrays.asList("on", "http://on", "true"));
        map.put("2", Arrays.asList("off", "http://off", "false"));
        Registries<String> registries = new Registries<String>(map);
        assertEquals("on", registries.getRegistries().get("1").getRegistryName());
        assertEquals(1, registries.getRegistries().size());

        registries.setClient(null, "on");
        assertEquals("on", registries.getList().get(0).getCache());
    }
}
