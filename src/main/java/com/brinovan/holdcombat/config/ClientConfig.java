/*
 * Declares a NeoForge ModConfigSpec with a single "combat" section of hold-to-attack settings. The
 * static initializer defines each value with its key, default and player-facing comment, then
 * builds SPEC once all values exist. Other code reads the settings through these static value
 * handles.
 */
package com.brinovan.holdcombat.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ClientConfig {
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue ENABLED;
    public static final ModConfigSpec.DoubleValue ATTACK_THRESHOLD;
    public static final ModConfigSpec.BooleanValue ATTACK_AIR;
    public static final ModConfigSpec.BooleanValue ATTACK_THROUGH_PASSABLE_BLOCKS;
    public static final ModConfigSpec.BooleanValue AUTOMATIC_WEAPON_DETECTION;
    public static final ModConfigSpec.BooleanValue ALLOW_EMPTY_HAND;
    public static final ModConfigSpec.BooleanValue PAUSE_WHILE_USING_ITEM;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // push opens the "combat" section, so every value defined before the pop below is stored
        // under it, for example combat.enabled.
        builder.comment("Configuración de Brinovan Hold Combat System.").push("combat");

        ENABLED = builder
            .comment("Activa o desactiva el autoataque al mantener presionado el clic izquierdo.")
            .define("enabled", true);

        // The value must lie between 0.1 and 1.0 and defaults to 1.0; at 0.9 the attack repeats
        // once the charge reaches 90 %.
        ATTACK_THRESHOLD = builder
            .comment("Porcentaje de carga necesario para repetir el ataque.", "1.0 = ataque completamente cargado; 0.9 = ataque al 90 %.")
            .defineInRange("attackThreshold", 1.0D, 0.1D, 1.0D);

        ATTACK_AIR = builder
            .comment("Permite repetir el movimiento de ataque aunque no haya una entidad bajo la mira.")
            .define("attackAir", true);

        ATTACK_THROUGH_PASSABLE_BLOCKS = builder
            .comment("Busca entidades detrás de bloques sin colisión, como pasto alto y flores.", "Los bloques sólidos siguen deteniendo el ataque.")
            .define("attackThroughPassableBlocks", true);

        AUTOMATIC_WEAPON_DETECTION = builder
            .comment(
                "Reconoce armas vanilla y objetos de mods mediante sus modificadores",
                "de daño y velocidad de ataque en la mano principal.")
            .define("automaticWeaponDetection", true);

        // The default is false, so attacking with an empty hand has to be switched on explicitly.
        ALLOW_EMPTY_HAND = builder
            .comment("Permite el autoataque con la mano vacía.")
            .define("allowEmptyHand", false);

        PAUSE_WHILE_USING_ITEM = builder
            .comment("Pausa el autoataque al comer, bloquear, cargar un arco o usar otro objeto.")
            .define("pauseWhileUsingItem", true);

        // pop closes the "combat" section before build, and SPEC is assigned last so that it
        // covers every value defined above.
        builder.pop();
        SPEC = builder.build();
    }

    /**
     * The private constructor keeps this class a holder of static settings only.
     */
    private ClientConfig() {
    }
}
