/*
 * Stand-in for the Bojoy share library (a share service): what is shared.
 */
package com.bojoy.share.utils;

public enum BojoyShareType {
    share_html
}
