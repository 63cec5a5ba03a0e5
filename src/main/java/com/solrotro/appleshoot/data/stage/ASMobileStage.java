/*
 * A level type that adds nothing to ASStage's fields.
 */
package com.solrotro.appleshoot.data.stage;

public class ASMobileStage extends ASStage {
}
