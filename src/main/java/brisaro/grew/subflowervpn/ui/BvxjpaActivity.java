/*
 * Shows five numbered FAQ entries in a vertical RecyclerView. setUpViews wires the back icon to
 * NavClickListener with code 1 and sets the title to "FAQ". initData builds TextItem entries, each
 * holding a number, a question and an answer. It hands the list to FaqAdapter and attaches a
 * LinearLayoutManager to faqList.
 */
package brisaro.grew.subflowervpn.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.activity.BaseActivity;

import app.databinding.WzcgListBaseBinding;

import faq.FaqAdapter;
import app.ui.list.TextItem;

import java.util.ArrayList;

import brisaro.grew.subflowervpn.R;

import app.ui.NavClickListener;

public final class BvxjpaActivity extends BaseActivity {

    /**
     * Raw list of TextItem objects; the adapter receives this same list instance.
     */
    public final ArrayList faqItems = new ArrayList<>();

    @Override
    public final void setUpViews() {
        ((WzcgListBaseBinding) getBinding()).titleBar.backIcon.setOnClickListener(new NavClickListener(this, 1));
        ((WzcgListBaseBinding) getBinding()).titleBar.titleText.setText("FAQ");
    }

    /**
     * Items are appended, not replaced, so every call of initData adds five more entries to
     * faqItems.
     */
    @Override
    public final void initData() {
        faqItems.add(new TextItem("01", "What is a VPN and why would I need one?", "VPN is a technology that creates secure encrypted sixConnections over a low-security network to allow remote users and branch offices to securely access applications and resources."));
        faqItems.add(new TextItem("02", "How does VPN work?", "VPNs enable hosts to send and receive data over a shared or public network, with all the features, security, and management policies provided by private networks."));
        faqItems.add(new TextItem("03", "WIll VPN slow down my system or Intemet sixConnection?", "We do NOT decrease the sixConnection speed for any of our users. No matter you are a free user or have purchased a subscription.we will provide you the maximum possible sixConnection speed for the current conditions. However, the conditions for your sixConnection may vary because of the current workload on the selected VPN server and the distance from you to the selected VPN"));
        faqItems.add(new TextItem("04", "Why is my virtual IP detected to be from a different country than the one I choose?", "Most of the geo-location services, like WhatlsMylP and SpeedTest, update their IP databases rarely. That is why your virtual IP address can be detected as if it is located in a different country than the one you choose."));
        faqItems.add(new TextItem("05", "What is a VPN and why would I need one?", "VPN is a technology that creates secure encrypted sixConnections over a low-security network to allow remote users and branch offices to securely access applications and resources."));
        FaqAdapter adapter = new FaqAdapter(faqItems);
        // The false argument keeps the usual top-to-bottom order rather than a reversed layout.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ((WzcgListBaseBinding) getBinding()).faqList.setLayoutManager(manager);
        ((WzcgListBaseBinding) getBinding()).faqList.setAdapter(adapter);
    }

    public BvxjpaActivity() {
        // activity_bvxjpa must produce a WzcgListBaseBinding with titleBar and faqList for the
        // casts in this class to succeed.
        super(R.layout.activity_bvxjpa);
    }
}
