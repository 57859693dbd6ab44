/*
 * Reorders a flat comment list into reply threads and picks an indentation for each comment.
 * threadComments splits the input into top-level comments (parent 0) and replies. It sorts the
 * replies newest first, then makes repeated passes that insert each reply directly after its
 * parent, until a pass places nothing. indentComments then walks that ordered list, tracking the
 * current top-level id to choose no indentation, first level or second level.
 */
package com.blog.reader.util;

import com.blog.reader.model.CommentPlusIndent;
import com.blog.reader.model.recentpost.Comment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommentThreader {


  public CommentThreader() {
  }

  /**
   * Top-level comments keep their input order. Replies are visited newest first and each is
   * inserted at j + 1, so an older sibling lands ahead of a newer one. Example: replies A (10:00)
   * and B (11:00) to parent P are visited B then A, giving P, B and then P, A, B, so siblings end
   * up oldest first.
   */
  public static ArrayList<Comment> threadComments(ArrayList<Comment> comments){

    ArrayList<Comment> orderedComments = new ArrayList<>();
    ArrayList<Comment> orderedCommentReplies = new ArrayList<>();
    ArrayList<Comment> replySnapshot = new ArrayList<>();
    ArrayList<Comment> replyComments = new ArrayList<>();

    replyComments = getReplyComments(comments);

    ArrayList<Comment> topLevelComments = new ArrayList<>();

    topLevelComments = getTopLevelComments(comments);

    sortByDateDescending(replyComments);

    int insertIndex = 999;

    orderedCommentReplies.addAll(replyComments);
    int remainingComments = replyComments.size();

    orderedComments.addAll(topLevelComments);

    // Insert each reply right after its parent until all replies are placed
    while (remainingComments > 0) {
      // A reply to another reply can only be placed once that parent is in orderedComments, which
      // may take a later pass.
      int remainingBeforePass = remainingComments;

      replySnapshot.clear();
      // Looping over a copy lets placed replies be removed from orderedCommentReplies without
      // disturbing the iteration.
      replySnapshot = new ArrayList<>(orderedCommentReplies);

      for (int i = 0; i <= replySnapshot.size() - 1; i++) {
        Comment reply = replySnapshot.get(i);

        for (int j = 0; j <= orderedComments.size() - 1; j++) {

          Comment placedComment = orderedComments.get(j);

            // The inner loop breaks right after inserting, since the insert shifts every later
            // index.
            if (reply.getParent().equals(placedComment.getId())) {
              insertIndex = j + 1;
              orderedComments.add(insertIndex, reply);
              remainingComments--;
              orderedCommentReplies.remove(reply);
              break;
            }
        }
      }

      // Stop when a pass places nothing, e.g. a reply whose parent is not in the list
      if (remainingComments == remainingBeforePass) {
        break;
      }
    }

    // Replies still unplaced when the loop stops are not in the returned list.
    return orderedComments;
  }

  private static ArrayList<Comment> getTopLevelComments(ArrayList<Comment> unorderedComments) {
    //keep top level comments only
    ArrayList<Comment> topLevelComments = new ArrayList<>();

    for (Comment topComment : unorderedComments) {
      // getReplyComments uses the opposite test, so every input comment falls into exactly one of
      // the two lists.
      if (topComment.getParent() == 0) {
        topLevelComments.add(topComment);
      }
    }
    return topLevelComments;
  }

  private static ArrayList<Comment> getReplyComments(ArrayList<Comment> unorderedComments) {
    ArrayList<Comment> replyComments = new ArrayList<>();

    for (Comment comment : unorderedComments) {
      if (comment.getParent() != 0) {
        replyComments.add(comment);
      }
    }
    return replyComments;
  }

  /**
   * Expects input already ordered by threadComments. A top-level comment resets the tracked parent
   * and the direct-reply count. A reply to that parent gets INDENTATION_L1. Any other reply, at
   * whatever depth, gets INDENTATION_L2 once at least one direct reply has been seen. A reply
   * arriving before any direct reply under the current top-level comment is dropped.
   */
  public static ArrayList<CommentPlusIndent> indentComments(List<Comment> comments) {
    final ArrayList<CommentPlusIndent> indentedComments = new ArrayList<>();
    CommentPlusIndent cpi = new CommentPlusIndent();
    int tempParentId = 0;
    int directReplyCount = 0;

    for (Comment comment : comments) {
      if (comment.getParent() == 0) {
        tempParentId = comment.getId();
        cpi.setComment(comment);
        cpi.setIndentation(CommentPlusIndent.NO_INDENTATION);
        indentedComments.add(cpi);
        cpi = new CommentPlusIndent();
        directReplyCount = 0;
      } else if (comment.getParent() == tempParentId) {
        directReplyCount++;
        cpi.setComment(comment);
        cpi.setIndentation(CommentPlusIndent.INDENTATION_L1);

        indentedComments.add(cpi);
        cpi = new CommentPlusIndent();
      } else if (directReplyCount > 0) {
        cpi.setComment(comment);
        cpi.setIndentation(CommentPlusIndent.INDENTATION_L2);
        indentedComments.add(cpi);
        cpi = new CommentPlusIndent();
      }
    }
    return indentedComments;
  }

  //DESC sorting order with default JDK sort method
  private static void sortByDateDescending(ArrayList<Comment> comments) {
    Collections.sort(comments, new Comparator() {
      @Override
      public int compare(Object o1, Object o2) {
        return compareByDate((Comment) o1, (Comment) o2);
      }

      public int compareByDate(Comment m1, Comment m2) {
        Date date1 = null;
        Date date2 = null;

        date1 = parseDate(m1.getDate());
        date2 = parseDate(m2.getDate());

        // The arguments are reversed so that later dates sort first.
        return date2.compareTo(date1);
      }
    });
  }

  /**
   * On a ParseException the stack trace is printed and the current time, set before parsing, is
   * returned, so an unreadable date sorts as newest.
   */
  private static Date parseDate(String dateString) {
    String pattern = "yyyy-MM-dd HH:mm:ss";
    SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);

    Date date = new Date();
    try {
      date = sdf.parse(dateString);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }
}
