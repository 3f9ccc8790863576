/*
 * Mapped data model for one word placed in a round: the word text, its score, its orientation as
 * an int and its start position, each read and written through getters and setters on the
 * annotated fields. FSRound holds a list of these.
 */
package net.weltanex.belotescore.data.firestore;

import mapping.DataModel;
import mapping.ModelField;

import app.game2.PlacedWord;

import app.jallalor.Orientation;

@DataModel
public final class FSRoundWord extends PlacedWord
{
   @ModelField
   private Long id;

   @ModelField
   private String word;

   @ModelField
   private int score;

   /**
    * The orientation is stored as the int from Orientation.getValue() and defaults to horizontal;
    * getOrientation returns that raw int, not the enum.
    */
   @ModelField
   private int orientation = Orientation.HORIZONTAL.getValue();

   @ModelField
   private int startPosition;

   @Override
   public Long getLongId()
   {
      // The id is exposed under getLongId, the accessor that PlacedWord declares.
      return id;
   }

   @Override
   public int getOrientation()
   {
      return orientation;
   }

   @Override
   public int getScore()
   {
      return score;
   }

   @Override
   public int getStartPosition()
   {
      return startPosition;
   }

   @Override
   public String getWord()
   {
      return word;
   }

   public void setId(Long id)
   {
      this.id = id;
   }

   public void setOrientation(int orientation)
   {
      this.orientation = orientation;
   }

   public void setScore(int score)
   {
      this.score = score;
   }

   public void setStartPosition(int startPosition)
   {
      this.startPosition = startPosition;
   }

   @Override
   public void setWord(String word)
   {
      this.word = word;
   }
}
