package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import com.wellebex.winner.application.hsactivity.trade.base.constants.TradeActionType;

/**
 * Switch-case ordinal mapping table for TradeActionType enum constants.
 */
final class ActionOrdinalMap {
    
    /** Ordinal mapping array indexed by enum ordinal value */
    static final int[] ordinals = new int[TradeActionType.values.length];
    
    static {
        try {
            // Marks INIT as switch case 1. If the constant cannot be resolved, the entry stays 0
            // and that action falls to the default branch.
            ordinals[TradeActionType.INIT - 1] = 1;
        } catch (NoSuchFieldError notAvailable) {
            // Enum value unavailable in current context
        }
    }
}
