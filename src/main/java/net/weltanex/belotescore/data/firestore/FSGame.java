/*
 * Mapped data model for a game. Each @ModelField field holds one game attribute and has a plain
 * getter and setter, many of them overriding Game2. The game owns a list of FSGamePlayer entries,
 * and each entry holds its own FSRound list. getRoundsForGame walks that nesting to gather the
 * rounds of every player whose type id is in a given set. A new game defaults to the ORIGINAL
 * board, 7 tiles and in-progress status.
 */
package net.weltanex.belotescore.data.firestore;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mapping.DataModel;
import mapping.ModelField;

import app.game2.Game2;

import app.tiles2.BoardType;
import app.tiles2.RoundType;
import app.tiles2.GameStatus;

@DataModel
public final class FSGame extends Game2
{
   @ModelField
   private Long gameId;

   /**
    * The board type is stored as its id, not as the enum value.
    */
   @ModelField
   private int boardType = BoardType.ORIGINAL.getId();

   @ModelField
   private int tilesCount = 7;

   @ModelField
   private long creationDate;

   /**
    * The status is stored as the GameStatus ordinal, so reordering that enum's constants changes
    * which status a saved value reads back as.
    */
   @ModelField
   private int status = GameStatus.IN_PROGRESS.ordinal();

   @ModelField
   private int playerCount;

   @ModelField
   private int roundCount;

   @ModelField
   private String lang;

   @ModelField
   private String name;

   @ModelField
   private String boardValue;

   /**
    * This field is boxed, so null is a possible value distinct from zero; the same holds for
    * overtimePenaltyPerMin and playerAlarmRemainingTimeOnPause.
    */
   @ModelField
   private Integer timerValue;

   @ModelField
   private Integer overtimePenaltyPerMin;

   @ModelField
   private long modificationDate;

   @ModelField
   private Long playerAlarmRemainingTimeOnPause;

   /**
    * This time is held as a Date, while creationDate and modificationDate are plain longs.
    */
   @ModelField
   private Date nextPlayerAlarmTime;

   @ModelField
   private List<FSGamePlayer> gamePlayerList;

   @ModelField
   private String remoteRoomId;

   @Override
   public int getBoardType()
   {
      return boardType;
   }

   @Override
   public String getBoardValue()
   {
      return boardValue;
   }

   @Override
   public long getCreationDate()
   {
      return creationDate;
   }

   @Override
   public Long getGameId()
   {
      return gameId;
   }

   @Override
   public List getGamePlayerList()
   {
      // Returns the field's own list object, so changes made through it alter this game.
      return gamePlayerList;
   }

   @Override
   public String getLang()
   {
      return lang;
   }

   @Override
   public long getModificationDate()
   {
      return modificationDate;
   }

   @Override
   public String getName()
   {
      return name;
   }

   @Override
   public Date getNextPlayerAlarmTime()
   {
      return nextPlayerAlarmTime;
   }

   @Override
   public Integer getOvertimePenaltyPerMin()
   {
      return overtimePenaltyPerMin;
   }

   @Override
   public Long getPlayerAlarmRemainingTimeOnPause()
   {
      return playerAlarmRemainingTimeOnPause;
   }

   @Override
   public int getPlayerCount()
   {
      return playerCount;
   }

   public String getRemoteRoomId()
   {
      return remoteRoomId;
   }

   @Override
   public int getRoundCount()
   {
      return roundCount;
   }

   /**
    * Collects matching rounds in player order, then in each player's own list order. Example: for
    * types with ids 1 and 2, player A holds rounds of type 1 and 3 and player B holds one of type
    * 2; the result is A's type-1 round followed by B's type-2 round.
    */
   public final List<FSRound> getRoundsForGame(List<? extends RoundType> types)
   {
      // no types given: no round matches
      List<Integer> typeIds;
      if(types != null)
      {
         // types is a List, so collectionSizeOrDefault presizes to its size; the 10 applies only
         // to iterables that are not collections.
         typeIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
         for(RoundType type : types)
         {
            typeIds.add(type.getId());
         }
      }
      else
      {
         typeIds = CollectionsKt.emptyList();
      }

      List<FSGamePlayer> players = getGamePlayerList();
      if(players != null)
      {
         ArrayList<FSRound> rounds = new ArrayList<>();

         for(FSGamePlayer gamePlayer : players)
         {
            // A player whose round list is null contributes nothing instead of causing a failure.
            List<FSRound> list = gamePlayer.getRoundList();
            CollectionsKt.addAll(rounds, list != null ? list : CollectionsKt.<FSRound>emptyList());
         }

         ArrayList<FSRound> matchingRounds = new ArrayList<>();
         for(FSRound round : rounds)
         {
            // round.getType() is an int that is autoboxed to Integer, so contains compares by
            // value.
            if(typeIds.contains(round.getType()))
            {
               matchingRounds.add(round);
            }
         }
         // This result is a mutable ArrayList, but the null-players branch below returns Kotlin's
         // immutable emptyList, so callers must not add to the returned list.
         return matchingRounds;
      }
      else
      {
         return CollectionsKt.emptyList();
      }
   }

   @Override
   public int getStatus()
   {
      return status;
   }

   @Override
   public int getTilesCount()
   {
      return tilesCount;
   }

   @Override
   public Integer getTimerValue()
   {
      return timerValue;
   }

   public void setBoardType(int boardType)
   {
      this.boardType = boardType;
   }

   @Override
   public void setBoardValue(String boardValue)
   {
      this.boardValue = boardValue;
   }

   public void setCreationDate(long creationDate)
   {
      this.creationDate = creationDate;
   }

   public void setGameId(Long gameId)
   {
      this.gameId = gameId;
   }

   public void setGamePlayerList(List<FSGamePlayer> gamePlayerList)
   {
      this.gamePlayerList = gamePlayerList;
   }

   public void setLang(String lang)
   {
      this.lang = lang;
   }

   public void setModificationDate(long modificationDate)
   {
      this.modificationDate = modificationDate;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   @Override
   public void setNextPlayerAlarmTime(Date nextPlayerAlarmTime)
   {
      this.nextPlayerAlarmTime = nextPlayerAlarmTime;
   }

   public void setOvertimePenaltyPerMin(Integer overtimePenaltyPerMin)
   {
      this.overtimePenaltyPerMin = overtimePenaltyPerMin;
   }

   @Override
   public void setPlayerAlarmRemainingTimeOnPause(Long playerAlarmRemainingTimeOnPause)
   {
      this.playerAlarmRemainingTimeOnPause = playerAlarmRemainingTimeOnPause;
   }

   public void setPlayerCount(int playerCount)
   {
      this.playerCount = playerCount;
   }

   public void setRemoteRoomId(String remoteRoomId)
   {
      this.remoteRoomId = remoteRoomId;
   }

   public void setRoundCount(int roundCount)
   {
      this.roundCount = roundCount;
   }

   public void setStatus(int status)
   {
      this.status = status;
   }

   public void setTilesCount(int tilesCount)
   {
      this.tilesCount = tilesCount;
   }

   public void setTimerValue(Integer timerValue)
   {
      this.timerValue = timerValue;
   }
}
