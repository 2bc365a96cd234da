// Stand-in for LiteAV UGC's TXUGCPartsManager (com.tencent.ugc): the recorded parts of a take.
package com.tencent.ugc;

import java.util.ArrayList;
import java.util.List;

public class TXUGCPartsManager {

    final List<String> parts = new ArrayList<>();

    public List<String> getPartsPathList() {
        return new ArrayList<>(parts);
    }

    public void deleteAllParts() {
        parts.clear();
    }
}
