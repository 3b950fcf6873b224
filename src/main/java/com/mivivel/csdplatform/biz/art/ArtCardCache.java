/*
 * Keeps screen state in one lazily created shared instance: the card being shown, a secondary card
 * and the last list of subcategories. Each setter replaces its value wholesale.
 */
package com.mivivel.csdplatform.biz.art;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the cards the card screens show. The current card is the one tapped in a card list; the
 * secondary card is set from elsewhere (the favorites screen) and shown when isVer is 1. Both start
 * as empty maps.
 */
public class ArtCardCache
{
    private static ArtCardCache instance = null;

    private Map<String, Object> currentCard = new HashMap<String, Object>();

    private Map<String, Object> secondaryCard = new HashMap<String, Object>();

    /** Children of the category last tapped on the first level. */
    private List<Map<String, Object>> subCategories = new ArrayList<Map<String, Object>>();

    /**
     * synchronized, so two first calls arriving together still create only one instance.
     */
    public static synchronized ArtCardCache getInstance()
    {
        if (instance == null)
        {
            instance = new ArtCardCache();
        }
        return instance;
    }

    public Map<String, Object> getCurrentCard()
    {
        // Returns the stored map itself, so a caller that edits it changes what every other reader
        // sees.
        return currentCard;
    }

    public void setCurrentCard(Map<String, Object> card)
    {
        // There is no null check: passing null makes getCurrentCard return null instead of the
        // initial empty map.
        this.currentCard = card;
    }

    public Map<String, Object> getSecondaryCard()
    {
        return secondaryCard;
    }

    /**
     * Sets the secondary card, read by ArtSingleCardActivity and ArtCardInfoActivity when isVer is
     * 1. The current card is emptied.
     */
    public void setSecondaryCard(Map<String, Object> card)
    {
        this.secondaryCard = card;
        this.currentCard = new HashMap<String, Object>();
    }

    public void setSubCategories(List<Map<String, Object>> subCategories)
    {
        this.subCategories = subCategories;
    }
}
