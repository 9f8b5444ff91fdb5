// Stand-in for the framework's uicontrol chain module, of which nothing is used.
module com.zoho.yali.core.view.uicontrol.chain {
}
