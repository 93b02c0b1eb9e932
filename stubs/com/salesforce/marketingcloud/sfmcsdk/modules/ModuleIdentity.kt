// Stand-in for the Salesforce Marketing Cloud SDK module identity (sfmcsdk), which is not served.
package com.salesforce.marketingcloud.sfmcsdk.modules

interface ModuleIdentity {
    val profileId: String?
}
