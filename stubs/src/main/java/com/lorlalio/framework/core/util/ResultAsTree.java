package com.lorlalio.framework.core.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for the maker's framework class of the same name, which can't be had: nests maps with
 * id and parentId, each in the "children" list of its parent; a map with no such parent is a root.
 */
public class ResultAsTree {

    public static List<Map<String, Object>> createTreeData(List<Map> list) {
        Map<Object, Map<String, Object>> byId = new HashMap<>();
        for (Map<String, Object> map : list) {
            byId.put(map.get("id"), map);
        }
        List<Map<String, Object>> roots = new ArrayList<>();
        for (Map<String, Object> map : list) {
            Map<String, Object> parent = byId.get(map.get("parentId"));
            if (parent == null) {
                roots.add(map);
            } else {
                ((List<Map<String, Object>>) parent.computeIfAbsent("children", k -> new ArrayList<>())).add(map);
            }
        }
        return roots;
    }
}
