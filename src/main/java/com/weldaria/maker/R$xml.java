/*
 * Integer id of the single XML resource, looked up by this id at runtime.
 */
package com.weldaria.maker;

public final class R$xml {
    public static final int remote_config_defaults = 0x7f150001;

    private R$xml() {}
}
