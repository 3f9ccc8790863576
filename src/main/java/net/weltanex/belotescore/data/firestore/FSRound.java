/*
 * Mapped data model for one round of play. It holds who played and who challenged the round, its
 * number, type, language and score, the tiles and their positions, the placed words as FSRoundWord
 * entries, timing values and an updated flag. Each player's id and object sit in separate fields,
 * and each setter writes only its own field. Keeping an id in step with its player object is
 * therefore up to the caller.
 */
package net.weltanex.belotescore.data.firestore;

import java.util.Date;
import java.util.List;

import mapping.DataModel;
import mapping.ModelField;

import app.game2.Player2;
import app.game2.ScrabbleRound;

@DataModel
public final class FSRound extends ScrabbleRound
{
   @ModelField
   private Long id;

   @ModelField
   private int number;

   @ModelField
   private String lang;

   /**
    * FSGame.getRoundsForGame compares this value against RoundType ids to choose rounds.
    */
   @ModelField
   private int type;

   @ModelField
   private List<FSRoundWord> roundWordList;

   /**
    * This id is nullable and is set independently of the player field below.
    */
   @ModelField
   private Integer playerId;

   @ModelField
   private FSPlayer player;

   /**
    * This id is boxed, so null is possible, and it is not derived from challengerPlayer.
    */
   @ModelField
   private Integer challengerPlayerId;

   @ModelField
   private FSPlayer challengerPlayer;

   @ModelField
   private int score;

   /**
    * The creation time is a Date here, while FSGame and FSPlayer store creation time as a long.
    */
   @ModelField
   private Date creationDate;

   @ModelField
   private String tiles;

   @ModelField
   private String tilesPositions;

   @ModelField
   private int tilesCount;

   /** Remaining time for the player after that round */
   @ModelField
   private Long remainingTimeAfterRound;

   /**
    * The timestamp is boxed, so it may be null until set.
    */
   @ModelField
   private Long updateTimestamp;

   private boolean updated = true;

   /**
    * Narrows the argument to FSPlayer before storing it; any other Player2 subclass throws
    * ClassCastException.
    */
   public void setChallengerPlayer(Player2 challengerPlayer)
   {
      setChallengerPlayer((FSPlayer) challengerPlayer);
   }

   @Override
   public FSPlayer getChallengerPlayer()
   {
      return challengerPlayer;
   }

   @Override
   public Integer getChallengerPlayerId()
   {
      return challengerPlayerId;
   }

   public Date getCreationDate()
   {
      return creationDate;
   }

   /**
    * The id is exposed under getLongId, the accessor that the base class declares.
    */
   @Override
   public Long getLongId()
   {
      return id;
   }

   @Override
   public String getLang()
   {
      return lang;
   }

   @Override
   public int getNumber()
   {
      return number;
   }

   @Override
   public FSPlayer getPlayer()
   {
      return player;
   }

   @Override
   public Integer getPlayerId()
   {
      return playerId;
   }

   public Long getRemainingTimeAfterRound()
   {
      return remainingTimeAfterRound;
   }

   @Override
   public List getRoundWordList()
   {
      // Returns the list that setRoundWordList stored, as a raw type whose entries are
      // FSRoundWord.
      return roundWordList;
   }

   @Override
   public int getScore()
   {
      return score;
   }

   @Override
   public String getTiles()
   {
      return tiles;
   }

   @Override
   public int getTilesCount()
   {
      return tilesCount;
   }

   @Override
   public String getTilesPositions()
   {
      return tilesPositions;
   }

   @Override
   public int getType()
   {
      return type;
   }

   public Long getUpdateTimestamp()
   {
      return updateTimestamp;
   }

   @Override
   public boolean getUpdated()
   {
      return updated;
   }

   public void setChallengerPlayer(FSPlayer challengerPlayer)
   {
      this.challengerPlayer = challengerPlayer;
   }

   public void setChallengerPlayerId(Integer challengerPlayerId)
   {
      this.challengerPlayerId = challengerPlayerId;
   }

   public void setCreationDate(Date creationDate)
   {
      this.creationDate = creationDate;
   }

   public void setId(Long id)
   {
      this.id = id;
   }

   public void setLang(String lang)
   {
      this.lang = lang;
   }

   public void setNumber(int number)
   {
      this.number = number;
   }

   public void setPlayer(FSPlayer player)
   {
      this.player = player;
   }

   public void setPlayerId(Integer playerId)
   {
      this.playerId = playerId;
   }

   public void setRemainingTimeAfterRound(Long remainingTimeAfterRound)
   {
      this.remainingTimeAfterRound = remainingTimeAfterRound;
   }

   public void setRoundWordList(List<FSRoundWord> roundWordList)
   {
      this.roundWordList = roundWordList;
   }

   public void setScore(int score)
   {
      this.score = score;
   }

   @Override
   public void setTiles(String tiles)
   {
      this.tiles = tiles;
   }

   @Override
   public void setTilesCount(int tilesCount)
   {
      this.tilesCount = tilesCount;
   }

   @Override
   public void setTilesPositions(String tilesPositions)
   {
      this.tilesPositions = tilesPositions;
   }

   public void setType(int type)
   {
      this.type = type;
   }

   public void setUpdateTimestamp(Long updateTimestamp)
   {
      this.updateTimestamp = updateTimestamp;
   }

   @Override
   public void setUpdated(boolean updated)
   {
      this.updated = updated;
   }
}
