package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.models.GovernmentInfoListBean;

import org.junit.Test;

public class Ac_DjdtTest extends ServerTestBase {

    @Test
    public void listsThePartyNewsAndOpensThem() {
        Ac_Djdt news = launch(Ac_Djdt.class, new Intent());
        ListView lv = (ListView) news.findViewById(R.id.lv_djdt);
        await(() -> lv.getAdapter().getCount() == 3);
        assertTrue(texts(row(lv, 2)).contains("党员冬训圆满结束"));
        lv.performItemClick(null, 0, 0);
        Intent detail = started(news, Ac_GovernmentDetail.class);
        assertEquals("学习贯彻十九大精神专题会", ((GovernmentInfoListBean) detail.getSerializableExtra("detail")).getTitle());
    }
}
