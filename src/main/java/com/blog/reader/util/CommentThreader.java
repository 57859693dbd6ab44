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
   * Returns top-level comments in input order, each followed by its replies. Replies whose parent
   * never appears are left out.
   */
  public static ArrayList<Comment> threadComments(ArrayList<Comment> comments){

    ArrayList<Comment> orderedComments = new ArrayList<>();
    ArrayList<Comment> orderedCommentReplies = new ArrayList<>();
    ArrayList<Comment> orderedCommentReplies2 = new ArrayList<>();
    ArrayList<Comment> topLevelCommentsIn = new ArrayList<>();

    topLevelCommentsIn = getReplyComments(comments);

    ArrayList<Comment> topLevelComments = new ArrayList<>();

    topLevelComments = getTopLevelComments(comments);

    // Replies are placed newest first, and each goes directly after its parent, so siblings end up
    // oldest first under it.
    sortByDateDescending(topLevelCommentsIn);

    int iterationResult = 999;

    orderedCommentReplies.addAll(topLevelCommentsIn);
    int remainingComments = topLevelCommentsIn.size();

    orderedComments.addAll(topLevelComments);

    // Insert each reply right after its parent until all replies are placed
    while (remainingComments > 0) {
      int remainingBeforePass = remainingComments;

      orderedCommentReplies2.clear();
      // Iterate over a snapshot, because placed replies are removed from orderedCommentReplies
      // during the pass.
      orderedCommentReplies2 = new ArrayList<>(orderedCommentReplies);

      for (int i = 0; i <= orderedCommentReplies2.size() - 1; i++) {
        Comment topComment2 = orderedCommentReplies2.get(i);

        for (int j = 0; j <= orderedComments.size() - 1; j++) {

          Comment replyComment = orderedComments.get(j);

            // A reply to a reply is placed only once its parent is in the list, which may be in a
            // later pass.
            if (topComment2.getParent().equals(replyComment.getId())) {
              iterationResult = j + 1;
              orderedComments.add(iterationResult, topComment2);
              remainingComments--;
              orderedCommentReplies.remove(topComment2);
              break;
            }
        }
      }

      // Stop when a pass places nothing, e.g. a reply whose parent is not in the list
      if (remainingComments == remainingBeforePass) {
        break;
      }
    }

    return orderedComments;
  }

  private static ArrayList<Comment> getTopLevelComments(ArrayList<Comment> unorderedComments) {
    //keep top level comments only
    ArrayList<Comment> topLevelComments = new ArrayList<>();

    for (Comment topComment : unorderedComments) {
      if (topComment.getParent() == 0) {
        topLevelComments.add(topComment);
      }
    }
    return topLevelComments;
  }

  private static ArrayList<Comment> getReplyComments(ArrayList<Comment> unorderedComments) {
    ArrayList<Comment> replyComments = new ArrayList<>();

    for (Comment topComment : unorderedComments) {
      if (topComment.getParent() != 0) {
        replyComments.add(topComment);
      }
    }
    return replyComments;
  }

  /**
   * Expects threaded order, as from threadComments. Indent is 0 for top-level comments, 20 for
   * replies to the last top-level comment, and 40 for other replies; replies seen before any
   * direct reply are dropped.
   */
  public static ArrayList<CommentPlusIndent> indentComments(List<Comment> comments) {
    final ArrayList<CommentPlusIndent> topLevelCommentsIndent = new ArrayList<>();
    CommentPlusIndent cpi = new CommentPlusIndent();
    int tempParentId = 0;
    int isFirstCommentWithParent = 0;

    for (Comment topComment : comments) {
      if (topComment.getParent() == 0) {
        tempParentId = topComment.getId();
        cpi.setComment(topComment);
        cpi.setIndentation(0);
        topLevelCommentsIndent.add(cpi);
        // A fresh holder after each add, so list entries never share one object.
        cpi = new CommentPlusIndent();
        isFirstCommentWithParent = 0;
      } else if (topComment.getParent() == tempParentId) {
        isFirstCommentWithParent++;
        cpi.setComment(topComment);
        cpi.setIndentation(20);

        topLevelCommentsIndent.add(cpi);
        cpi = new CommentPlusIndent();
      } else if (isFirstCommentWithParent > 0) {
        cpi.setComment(topComment);
        cpi.setIndentation(40);
        topLevelCommentsIndent.add(cpi);
        cpi = new CommentPlusIndent();
      }
    }
    return topLevelCommentsIndent;
  }

  //DESC sorting order with default JDK sort method
  private static void sortByDateDescending(ArrayList<Comment> topLevelComments) {
    Collections.sort(topLevelComments, new Comparator() {
      @Override
      public int compare(Object o1, Object o2) {
        return compareByDate((Comment) o1, (Comment) o2);
      }

      public int compareByDate(Comment m1, Comment m2) {
        Date date1 = null;
        Date date2 = null;

        date1 = parseDate(m1.getDate());
        date2 = parseDate(m2.getDate());

        // Reversed arguments give newest first.
        return date2.compareTo(date1);
      }
    });
  }

  private static Date parseDate(String dateString) {
    String pattern = "yyyy-MM-dd HH:mm:ss";
    SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);

    // Unparseable dates fall back to the current time and so sort as newest.
    Date date1 = new Date();
    try {
      date1 = sdf.parse(dateString);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date1;
  }
}
