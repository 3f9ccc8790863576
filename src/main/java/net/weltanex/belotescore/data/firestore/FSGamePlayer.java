/*
 * Mapped data model for one player's place in a game. It links an FSPlayer with per-game state:
 * score, order, position, rank, penalty count, alarm timing and the player's own FSRound list.
 * Getters and setters read and write the annotated fields directly. FSGame gathers rounds across
 * players by reading each entry's roundList.
 */
package net.weltanex.belotescore.data.firestore;

import java.util.Date;
import java.util.List;

import mapping.DataModel;
import mapping.ModelField;

import app.game2.GamePlayer2;
import app.game2.Player2;

@DataModel
public final class FSGamePlayer extends GamePlayer2
{
   @ModelField
   private Long id;

   /**
    * The order is -1 until setOrder assigns one.
    */
   @ModelField
   private int order = -1;

   @ModelField
   private int position;

   /**
    * New entries start active.
    */
   @ModelField
   private boolean active = true;

   @ModelField
   private int score;

   @ModelField
   private int turnPenaltyCount;

   @ModelField
   private Date alarmTime;

   /**
    * This field is boxed, so null is a possible value distinct from zero.
    */
   @ModelField
   private Long remainingTimeOnPause;

   @ModelField
   private FSPlayer player;

   /**
    * The rank is -1 until setRank assigns one.
    */
   @ModelField
   private int rank = -1;

   @ModelField
   private List<FSRound> roundList;

   /**
    * Narrows the Player2 argument to FSPlayer and stores it; passing any other Player2 subclass
    * throws ClassCastException.
    */
   public void setPlayer(Player2 player)
   {
      setPlayer((FSPlayer) player);
   }

   @Override
   public FSPlayer getPlayer()
   {
      return player;
   }

   public void setPlayer(FSPlayer player)
   {
      this.player = player;
   }

   @Override
   public boolean getActive()
   {
      return active;
   }

   @Override
   public Date getAlarmTime()
   {
      return alarmTime;
   }

   @Override
   public Long getId()
   {
      return id;
   }

   @Override
   public int getOrder()
   {
      return order;
   }

   @Override
   public int getPosition()
   {
      return position;
   }

   @Override
   public int getRank()
   {
      return rank;
   }

   @Override
   public Long getRemainingTimeOnPause()
   {
      return remainingTimeOnPause;
   }

   @Override
   public List getRoundList()
   {
      // Returns the list that setRoundList stored, as a raw type; null is possible, and
      // FSGame.getRoundsForGame treats null as no rounds.
      return roundList;
   }

   @Override
   public int getScore()
   {
      return score;
   }

   @Override
   public int getTurnPenaltyCount()
   {
      return turnPenaltyCount;
   }

   public void setActive(boolean active)
   {
      this.active = active;
   }

   public void setAlarmTime(Date alarmTime)
   {
      this.alarmTime = alarmTime;
   }

   public void setId(Long id)
   {
      this.id = id;
   }

   @Override
   public void setOrder(int order)
   {
      this.order = order;
   }

   public void setPosition(int position)
   {
      this.position = position;
   }

   @Override
   public void setRank(int rank)
   {
      this.rank = rank;
   }

   public void setRemainingTimeOnPause(Long remainingTimeOnPause)
   {
      this.remainingTimeOnPause = remainingTimeOnPause;
   }

   public void setRoundList(List<FSRound> roundList)
   {
      this.roundList = roundList;
   }

   public void setScore(int score)
   {
      this.score = score;
   }

   public void setTurnPenaltyCount(int turnPenaltyCount)
   {
      this.turnPenaltyCount = turnPenaltyCount;
   }
}
