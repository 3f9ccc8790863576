/*
 * Mapped data model for a player's identity: an id, a name, a creation time and an active marker,
 * each read and written through getters and setters on the annotated fields.
 */
package net.weltanex.belotescore.data.firestore;

import mapping.DataModel;
import mapping.ModelField;

import app.game2.Player2;

@DataModel
public final class FSPlayer extends Player2
{
   /**
    * The id is -1 until setPlayerId assigns one.
    */
   @ModelField
   private int playerId = -1;

   @ModelField
   private String playerName;

   @ModelField
   private long creationDate;

   /**
    * This field is a boxed Integer that may be null, unlike the boolean active flag in
    * FSGamePlayer.
    */
   @ModelField
   private Integer active;

   @Override
   public Integer getActive()
   {
      return active;
   }

   public long getCreationDate()
   {
      return creationDate;
   }

   @Override
   public int getPlayerId()
   {
      return playerId;
   }

   @Override
   public String getPlayerName()
   {
      return playerName;
   }

   public void setActive(Integer active)
   {
      this.active = active;
   }

   public void setCreationDate(long creationDate)
   {
      this.creationDate = creationDate;
   }

   public void setPlayerId(int playerId)
   {
      this.playerId = playerId;
   }

   public void setPlayerName(String playerName)
   {
      this.playerName = playerName;
   }

}
